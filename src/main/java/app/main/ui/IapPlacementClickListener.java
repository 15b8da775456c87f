/*
 * Click listener that posts one app-wide event, chosen by the int given at construction. 0
 * requests the in-app offer at the HEADER placement, and 3 and 4 request it at BOX_ITEM. 1 and 2
 * post the shared ReloadEvent, and any other value does nothing.
 */
package app.main.ui;

import android.view.View;

import com.landetor.core.inapp.IapPlacement;

import app.events.AppEventBus;
import ui.events.ActivateGlobalInappOffer;
import app.ui.landing.InAppOfferHolder;
import ui.events.ReloadEvent;

public final class IapPlacementClickListener implements View.OnClickListener {
    public final int actionType;

    public IapPlacementClickListener(int actionType) {
        this.actionType = actionType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IapPlacement iapPlacement = IapPlacement.BOX_ITEM;
        ReloadEvent reloadAction = ReloadEvent.INSTANCE;
        // Offer requests go to AppEventBus.inAppOffers and reloads to AppEventBus.events. Each
        // case returns right after its single post, so one click sends at most one event.
        switch (this.actionType) {
            case 0:
                AppEventBus.inAppOffers.postValue(new ActivateGlobalInappOffer(IapPlacement.HEADER));
                return;
            case 1:
                AppEventBus.events.postValue(reloadAction);
                return;
            case 2:
                AppEventBus.events.postValue(reloadAction);
                return;
            case 3: {
                int i = InAppOfferHolder.viewType;
                AppEventBus.inAppOffers.postValue(new ActivateGlobalInappOffer(iapPlacement));
                return;
            }
            case 4: {
                int i2 = InAppOfferHolder.viewType;
                AppEventBus.inAppOffers.postValue(new ActivateGlobalInappOffer(iapPlacement));
                return;
            }
            default: {
                return;
            }
        }
    }
}
