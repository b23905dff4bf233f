package cn.cmgame.billing.api.game.main;

/**
 * Stand-in for the outside ad SDK's ad listener: the callbacks that the adapters override.
 */
public interface Listener {

    void onAdClick(String message);

    void onAdClosed(String message);

    void onAdFailed(String message);

    void onAdInitFailed(String message);

    void onAdInitSucessed(String message);

    void onAdNoAd(String message);

    void onAdPresent(String message);
}
