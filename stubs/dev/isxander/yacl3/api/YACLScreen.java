// Substituto do YACL (não é o real): a tela gerada. Sem renderizador, ela se mostra como linhas de
// texto; o host muda opções pelo nome e aperta "Save Changes" com saveChanges().
package dev.isxander.yacl3.api;

import java.util.stream.Stream;

import net.minecraft.client.gui.screens.Screen;

public final class YACLScreen extends Screen {
    private final YetAnotherConfigLib config;

    YACLScreen(YetAnotherConfigLib config) {
        this.config = config;
    }

    /** A opção que se pode mudar com esse nome, ou null. */
    public Option<?> option(String nome) {
        return opcoes().filter(o -> o.settable() && o.name().getString().equals(nome)).findFirst().orElse(null);
    }

    /** Entrega cada valor mudado ao seu setter e depois roda a ação de salvar uma vez. */
    public void saveChanges() {
        opcoes().forEach(Option::applyValue);
        config.saveFunction().run();
    }

    private Stream<Option<?>> opcoes() {
        return config.categories().stream().flatMap(aba -> Stream.concat(aba.options().stream(),
                aba.groups().stream().flatMap(grupo -> grupo.options().stream())));
    }

    @Override
    public String toString() {
        StringBuilder texto = new StringBuilder(config.title().getString());
        for (ConfigCategory aba : config.categories()) {
            texto.append("\n[").append(aba.name().getString()).append(']');
            aba.options().forEach(o -> texto.append("\n  ").append(o.line()));
            for (OptionGroup grupo : aba.groups()) {
                texto.append("\n  ").append(grupo.name().getString());
                grupo.options().forEach(o -> texto.append("\n    ").append(o.line()));
            }
        }
        return texto.toString();
    }
}
