// Substituto do YACL (não é o real): o texto que explica uma opção ou um grupo.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public record OptionDescription(Component text) {
    public static OptionDescription of(Component text) {
        return new OptionDescription(text);
    }
}
