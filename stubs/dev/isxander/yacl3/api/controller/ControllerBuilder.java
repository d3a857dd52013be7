// Substituto do YACL (não é o real): o controle de uma opção, que ajusta e mostra o seu valor.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    /** O valor que o controle aceita no lugar do pedido. */
    default T fit(T valor) {
        return valor;
    }

    /** O valor como a tela o mostra. */
    default String display(T valor) {
        return String.valueOf(valor);
    }
}
