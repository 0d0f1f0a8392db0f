/*
 * Pairs a page of rides with the pagination data returned alongside them.
 */
package com.cyvelia.brunei.core.domain.model;

import java.util.List;

public class Rides {

    public Pagination pagination;

    public List<Ride> rides;
}
