/*
 * Queues calls meant for the city-input screen and forwards them to every attached view, so that a
 * screen attached later still receives the state it missed. Each public method wraps its arguments
 * in a command and records it with mViewCommands.beforeApply. It then calls the same method on
 * each view in mViews and finally calls afterApply, so the command's strategy can keep or drop it.
 * With no view attached the method returns right after recording, and the library replays the
 * recorded commands once a view attaches.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.data.remote.City;

import java.util.List;

public class CitiesInputView$$State extends MvpViewState<CitiesInputView> implements CitiesInputView {


    /**
     * Recording comes before the no-view check, so cities that arrive while the screen is detached
     * still reach it on attach. The command keeps the caller's list reference, not a copy.
     */
    public void setAvailableCities(List<City> cities)
    {
        SetAvailableCitiesCommand setAvailableCitiesCommand = new SetAvailableCitiesCommand(cities);
        mViewCommands.beforeApply(setAvailableCitiesCommand);

        if (hasNotView()) {
            return;
        }

        for(CitiesInputView view : mViews)
        {
            view.setAvailableCities(cities);
        }

        mViewCommands.afterApply(setAvailableCitiesCommand);
    }


    public void setNotFound()
    {
        SetNotFoundCommand setNotFoundCommand = new SetNotFoundCommand();
        mViewCommands.beforeApply(setNotFoundCommand);

        if (hasNotView()) {
            return;
        }

        for(CitiesInputView view : mViews)
        {
            view.setNotFound();
        }

        mViewCommands.afterApply(setNotFoundCommand);
    }


    /**
     * Progress commands use AddToEndSingleStrategy, which drops an earlier command of the same
     * class before appending. Show, hide, show leaves the queue as hide then show, so a newly
     * attached view ends with progress visible.
     */
    public void showProgress()
    {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(CitiesInputView view : mViews)
        {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }



    public void hideProgress()
    {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(CitiesInputView view : mViews)
        {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }



    /**
     * The error command uses OneExecutionStateStrategy: afterApply removes it once delivered, so a
     * view that attaches later does not show the same error again.
     */
    public void showError(String error)
    {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(CitiesInputView view : mViews)
        {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }


    /**
     * Captures the list so the command can be replayed on a view that attaches later. Its apply
     * repeats exactly the forwarding call made by the outer method.
     */
    public class SetAvailableCitiesCommand extends ViewCommand<CitiesInputView> {

        public final List<City> cities;

        SetAvailableCitiesCommand(List<City> cities) {
            super("setAvailableCities", AddToEndSingleStrategy.class);
            this.cities = cities;
        }

        @Override
        public void apply(CitiesInputView mvpView)
        {
            mvpView.setAvailableCities(cities);
        }
    }


    public class SetNotFoundCommand extends ViewCommand<CitiesInputView> {

        SetNotFoundCommand() {
            super("setNotFound", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CitiesInputView mvpView)
        {
            mvpView.setNotFound();
        }
    }


    public class ShowProgressCommand extends ViewCommand<CitiesInputView> {

        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CitiesInputView mvpView)
        {
            mvpView.showProgress();
        }
    }


    public class HideProgressCommand extends ViewCommand<CitiesInputView> {

        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CitiesInputView mvpView)
        {
            mvpView.hideProgress();
        }
    }


    public class ShowErrorCommand extends ViewCommand<CitiesInputView> {

        public final String error;

        ShowErrorCommand(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CitiesInputView mvpView)
        {
            mvpView.showError(error);
        }
    }
}
