// Substituto do Fabric Loader (não é o real): o ponto de entrada "main" de um mod.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
