/*
 * Declares the avatar-editing view calls; the interface annotation makes AddToEndSingleStrategy
 * their default, and method annotations switch openGallery and openCamera to one-shot
 * OneExecutionStateStrategy.
 */
package com.galrotia.nlmessenger.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfileAvatarView extends ProfilePropertyView {
    void setAvatar(String avatarPath, boolean ignoreCache);
    void showRemoveButton();
    void hideRemoveButton();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openGallery();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCamera();
}
