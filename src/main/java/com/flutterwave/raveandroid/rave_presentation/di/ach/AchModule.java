/*
 * Keeps one AchContract$Interactor given at construction and returns that same reference from
 * every providesContract call.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ach;

import com.flutterwave.raveandroid.rave_presentation.ach.AchContract$Interactor;

public class AchModule {

    private AchContract$Interactor interactor;

    public AchModule(AchContract$Interactor interactor) {
        this.interactor = interactor;
    }

    /**
     * The stored value is returned unchecked, so a null from the constructor comes back here.
     */
    public AchContract$Interactor providesContract(){
        return interactor;
    }
}
