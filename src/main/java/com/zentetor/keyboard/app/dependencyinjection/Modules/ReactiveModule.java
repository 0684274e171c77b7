/*
 * Declares an empty Dagger module, so including it adds no bindings.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

@dagger.Module
public class ReactiveModule {}
