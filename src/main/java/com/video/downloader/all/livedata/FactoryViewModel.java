package com.video.downloader.all.livedata;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;


@Singleton
public class FactoryViewModel implements ViewModelProvider.Factory {
     public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

    @Inject //map will have all the possible viewmodels
    public FactoryViewModel(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // An exact key match is tried first.
        Provider<ViewModel> viewModelProvider = viewModelProviders.get(modelClass);

        // Fallback takes the first mapped class that is a subtype of the requested one; with
        // several matches the map's iteration order picks the winner.
        if(viewModelProvider == null) { //this checks if the viewmodel is not mapped then using the assignablefrom check a viewmodel class matching from where we observe.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : viewModelProviders.entrySet()) {
                if(modelClass.isAssignableFrom(entry.getKey())){
                    viewModelProvider = entry.getValue();
                    break;
                }
            }
        }

        if(viewModelProvider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // Any provider failure, checked or not, is rethrown wrapped in a RuntimeException.
        try {
            // The cast is unchecked, so a provider mapped under the wrong key only fails where the
            // result is used.
            return (T) viewModelProvider.get(); //return the viewmodel instance with the dependencies
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
