/*
 * Keeps a list of Driver objects in a Cache subclass; setDrivers replaces the reference held in
 * the public drivers field.
 */
package com.cyvelia.brunei.rider.domain.cache;

import com.cyvelia.brunei.core.domain.cache.Cache;
import com.cyvelia.brunei.core.domain.model.Driver;

import java.util.List;

public class DriversCache extends Cache {

    public static final String TAG = "DriversCache";

    public List<Driver> drivers;

    public void setDrivers(List<Driver> drivers){
        this.drivers = drivers;
    }

}
