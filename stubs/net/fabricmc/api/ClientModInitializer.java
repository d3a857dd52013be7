// Substituto do Fabric Loader (não é o real): o ponto de entrada "client" de um mod.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
