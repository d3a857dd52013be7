// Substituto do YACL (não é o real): o que os sliders de números têm em comum.
package dev.isxander.yacl3.api.controller;

import java.math.BigDecimal;
import java.math.RoundingMode;

abstract class SliderControllerBuilder<T extends Number> implements ControllerBuilder<T> {
    BigDecimal min, max, step;

    /** Em decimal exato, para que 0.1 + 0.1 dê 0.2. */
    static BigDecimal decimal(Number numero) {
        return new BigDecimal(numero.toString());
    }

    abstract T convert(BigDecimal valor);

    /** Fica no intervalo, na marca mais próxima contada a partir do mínimo. */
    @Override
    public T fit(T valor) {
        BigDecimal dentro = decimal(valor).max(min).min(max);
        BigDecimal marcas = dentro.subtract(min).divide(step, 0, RoundingMode.HALF_UP)
                .min(max.subtract(min).divide(step, 0, RoundingMode.FLOOR));
        return convert(min.add(marcas.multiply(step)));
    }
}
