// Substituto do YACL (não é o real): o slider de números inteiros.
package dev.isxander.yacl3.api.controller;

import java.math.BigDecimal;

import dev.isxander.yacl3.api.Option;

public final class IntegerSliderControllerBuilder extends SliderControllerBuilder<Integer> {
    /**
     * Ignores the option argument, which YACL's builder keeps for the controller it builds.
     */
    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        this.min = decimal(min);
        this.max = decimal(max);
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        this.step = decimal(step);
        return this;
    }

    @Override
    Integer convert(BigDecimal valor) {
        return valor.intValue();
    }
}
