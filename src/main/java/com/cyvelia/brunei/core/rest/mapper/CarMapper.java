/*
 * Converts a CarRest into a domain Car, returning null for null input. The constructor is marked
 * for injection, while transform is static and needs no instance.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.Car;
import com.cyvelia.brunei.core.rest.model.CarRest;
import com.gregb.library.androidhelper.helper.Convertor;

import javax.inject.Inject;

public class CarMapper {
    public final static String TAG = "CarMapper";

    @Inject
    public CarMapper() {
    }

    public static Car transform(CarRest carRest) {
        Car car;
        if (carRest == null) {
            car = null;
        } else {
            car = new Car();
            // Only the id passes through a conversion; brand, plate, model and year are assigned
            // unchanged.
            car.id = Convertor.toPrimitive(carRest.id);
            car.brand = carRest.brand;
            car.licensePlateNumber = carRest.licensePlateNumber;
            car.model = carRest.model;
            car.year = carRest.year;
        }

        return car;
    }
}
