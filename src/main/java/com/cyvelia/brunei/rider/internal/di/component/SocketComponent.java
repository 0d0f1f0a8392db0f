/*
 * Activity-scoped graph over ApplicationComponent and SocketModule that declares no methods, so
 * callers can obtain nothing from it directly.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.SocketModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = SocketModule.class)
public interface SocketComponent {

}
