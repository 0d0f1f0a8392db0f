/*
 * Copies balance, message, status and title from the REST model into a new DriverBalance.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.DriverBalance;
import com.cyvelia.brunei.core.rest.model.BalanceRest;

public class BalanceMapper {

    public static DriverBalance map(BalanceRest balanceRest) {
        DriverBalance driverBalance = new DriverBalance();

        // A null input still yields an empty DriverBalance rather than null.
        if (balanceRest != null) {
            driverBalance.driverCurrentBalance = balanceRest.driverCurrentBalance;
            driverBalance.message = balanceRest.message;
            driverBalance.status = balanceRest.status;
            driverBalance.title = balanceRest.title;
        }
        return driverBalance;
    }
}
