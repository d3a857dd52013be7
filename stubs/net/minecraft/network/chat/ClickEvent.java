// Substituto do Minecraft (não é o real): o que um clique no texto faz; aqui só abrir um endereço.
package net.minecraft.network.chat;

import java.net.URI;

public interface ClickEvent {
    record OpenUrl(URI uri) implements ClickEvent {
    }
}
