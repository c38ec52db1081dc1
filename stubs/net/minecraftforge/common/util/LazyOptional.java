// Stand-in for the mod loader's LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;

public class LazyOptional<T> {
    private final T value;

    /** Empty when value is null. */
    public LazyOptional(T value) { this.value = value; }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
    }

    public Optional<T> resolve() { return Optional.ofNullable(value); }
}
