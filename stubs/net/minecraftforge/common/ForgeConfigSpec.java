// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values = new HashMap<>();

    public void set(String path, String text) {
        ConfigValue<?> value = values.get(path);
        value.value = value.value instanceof Boolean ? Boolean.valueOf(text) : text;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String comment) {
            // The comment text is ignored.
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>();
            value.value = defaultValue;
            spec.values.put(path, value);
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private Object value;

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // No loaded check here; Forge throws if a value is read before its config loads.
            return (T) value;
        }
    }
}
