/*
 * Holds the current list of areas and derives the subset flagged as surge each time it is asked,
 * without caching that subset.
 */
package com.cyvelia.brunei.core.domain.controller;

import com.cyvelia.brunei.core.domain.model.Area;

import java.util.ArrayList;
import java.util.List;

public class AreaController {

    private List<Area> areaList;

    public List<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    /**
     * Builds a new list that is empty when no area list is set; for areas A, B and C where only B
     * surges it returns [B].
     */
    public List<Area> getAreaSurgeList(){
        List<Area> areaList = new ArrayList<>();

        if(getAreaList()!= null){
            for (int i = 0; i < getAreaList().size(); i++) {
                if(getAreaList().get(i).isSurge){
                    areaList.add(getAreaList().get(i));
                }
            }
        }
        return areaList;
    }
}
