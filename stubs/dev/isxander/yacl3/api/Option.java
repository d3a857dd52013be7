// Substituto do YACL (não é o real): uma opção ligada a um campo por getter e setter, com o valor
// pendente que a tela mostra até salvar.
package dev.isxander.yacl3.api;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

public final class Option<T> {
    private final Component name;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private ControllerBuilder<T> controller; // null num rótulo
    private T pendente;

    Option(Component name, Supplier<T> getter, Consumer<T> setter) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
        this.pendente = getter.get();
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public Component name() {
        return name;
    }

    public T pendingValue() {
        return pendente;
    }

    /** Muda só o valor pendente, ajustado pelo controle (um slider fica no intervalo e no passo). */
    public void requestSet(T valor) {
        pendente = controller.fit(valor);
    }

    boolean settable() {
        return controller != null;
    }

    /** Entrega o valor pendente ao setter, se mudou. */
    void applyValue() {
        if (!Objects.equals(pendente, getter.get())) setter.accept(pendente);
    }

    /** "nome: valor mostrado", ou só o texto de um rótulo. */
    String line() {
        return controller == null ? name.getString() : name.getString() + ": " + controller.display(pendente);
    }

    public static final class Builder<T> {
        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        /** A descrição só aparece no renderizador, que aqui não há. */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /** O padrão só serve ao botão de restaurar, que esta tela sem renderizador não tem. */
        public Builder<T> binding(T padrao, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Option<T> option = new Option<>(name, getter, setter);
            option.controller = controller.apply(option);
            return option;
        }
    }
}
