// Substituto da Fabric API (não é a real): um evento com seus ouvintes, na ordem em que se registram.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> ouvintes = new ArrayList<>();
    private final Function<List<T>, T> juntar;

    /** juntar faz, da lista de ouvintes, um só ouvinte que chama todos. */
    public Event(Function<List<T>, T> juntar) {
        this.juntar = juntar;
    }

    public void register(T ouvinte) {
        ouvintes.add(ouvinte);
    }

    /** O que o host chama para disparar o evento. */
    public T invoker() {
        return juntar.apply(List.copyOf(ouvintes));
    }
}
