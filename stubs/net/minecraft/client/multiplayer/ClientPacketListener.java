// Substituto do Minecraft (não é o real): a conexão do cliente com o mundo, vazia porque não há servidor aqui.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
