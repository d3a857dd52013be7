// Substituto do Minecraft (não é o real): o jogador, cujo chat é uma lista de linhas simples.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    /** Cada mensagem como uma linha: o texto, depois o endereço de cada link. */
    public final List<String> chat = new ArrayList<>();

    public void sendSystemMessage(Component mensagem) {
        StringBuilder linha = new StringBuilder(mensagem.getString());
        juntarLinks(mensagem, linha);
        chat.add(linha.toString());
        System.out.println("[CHAT] " + linha);
    }

    private static void juntarLinks(Component parte, StringBuilder linha) {
        if (parte.getStyle().clickEvent() instanceof ClickEvent.OpenUrl(var endereco)) {
            linha.append(" <").append(endereco).append('>');
        }
        for (Component filho : parte.getSiblings()) juntarLinks(filho, linha);
    }
}
