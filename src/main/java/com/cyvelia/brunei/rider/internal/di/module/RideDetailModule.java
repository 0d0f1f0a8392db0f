/*
 * Dagger module with no provider methods, so it adds no bindings to any component that includes
 * it.
 */
package com.cyvelia.brunei.rider.internal.di.module;

@dagger.Module
public class RideDetailModule {
}
