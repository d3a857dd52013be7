// Substituto da Fabric API (não é a real): o envio de pacotes, vazio porque não há rede de jogo aqui.
package net.fabricmc.fabric.api.networking.v1;

public class PacketSender {
}
