// Substituto do Minecraft (não é o real): o que passar o mouse no texto mostra; aqui só um texto.
package net.minecraft.network.chat;

public interface HoverEvent {
    record ShowText(Component value) implements HoverEvent {
    }
}
