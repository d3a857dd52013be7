// Substituto do Minecraft (não é o real): um texto de chat em árvore, com um estilo em cada parte.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** O texto simples desta parte e de todas as filhas. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String texto) {
        return new MutableComponent(texto);
    }

    static MutableComponent empty() {
        return new MutableComponent("");
    }
}
