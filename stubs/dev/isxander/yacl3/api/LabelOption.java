// Substituto do YACL (não é o real): um rótulo entre as opções, que só mostra seu texto.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public final class LabelOption {
    public static Option<Component> create(Component label) {
        return new Option<>(label, () -> label, valor -> { });
    }
}
