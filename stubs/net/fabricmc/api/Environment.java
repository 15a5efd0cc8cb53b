package net.fabricmc.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for Fabric Loader's annotation marking a class as belonging to one side.
 */
@Target(ElementType.TYPE)
public @interface Environment {
    EnvType value();
}
