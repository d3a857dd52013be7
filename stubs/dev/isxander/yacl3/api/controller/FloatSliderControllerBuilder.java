// Substituto do YACL (não é o real): o slider de números com vírgula, que pode ter o seu formato.
package dev.isxander.yacl3.api.controller;

import java.math.BigDecimal;
import java.util.function.Function;

import dev.isxander.yacl3.api.Option;
import net.minecraft.network.chat.Component;

public final class FloatSliderControllerBuilder extends SliderControllerBuilder<Float> {
    private Function<Float, Component> formato = valor -> Component.literal(String.valueOf(valor));

    /**
     * The option argument is ignored here; YACL's builder keeps it for the controller it builds.
     */
    public static FloatSliderControllerBuilder create(Option<Float> option) {
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(float min, float max) {
        this.min = decimal(min);
        this.max = decimal(max);
        return this;
    }

    public FloatSliderControllerBuilder step(float step) {
        this.step = decimal(step);
        return this;
    }

    public FloatSliderControllerBuilder formatValue(Function<Float, Component> formato) {
        this.formato = formato;
        return this;
    }

    @Override
    Float convert(BigDecimal valor) {
        return valor.floatValue();
    }

    @Override
    public String display(Float valor) {
        return formato.apply(valor).getString();
    }
}
