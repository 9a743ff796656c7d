/*
 * Callbacks for a prize draw starting and stopping; stop carries the result and the winner's
 * nickname.
 */
package com.brarovia.xtchat.listener;

/**
 * 抽奖回调
 */
public interface PrizeDrawListener {
    void prizeDrawStart();

    void prizeDrawStop(boolean result, String winerNickName);
}
