// Substituto do Minecraft (não é o real): a parte de texto que se monta com append e withStyle.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

/**
 * Keeps only a literal string and child parts, whereas Minecraft's class can also hold translated
 * and other contents.
 */
public class MutableComponent implements Component {
    private final String texto;
    private final List<Component> filhas = new ArrayList<>();
    private Style estilo = Style.EMPTY;

    MutableComponent(String texto) {
        this.texto = texto;
    }

    public MutableComponent append(Component filha) {
        filhas.add(filha);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formatos) {
        for (ChatFormatting formato : formatos) estilo = estilo.applyFormat(formato);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> mudar) {
        estilo = mudar.apply(estilo);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder tudo = new StringBuilder(texto);
        for (Component filha : filhas) tudo.append(filha.getString());
        return tudo.toString();
    }

    @Override
    public Style getStyle() {
        return estilo;
    }

    @Override
    public List<Component> getSiblings() {
        return filhas;
    }
}
