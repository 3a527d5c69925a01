/*
 * Comparable gift entry exposing gift and user ids, stay and last-refresh times, a send count and
 * a settable index.
 */
package app.reward;

public interface GiftItem extends Comparable {
    int getTheGiftId();

    long getTheGiftStay();

    long getTheLatestRefreshTime();

    int getTheSendGiftSize();

    int getTheUserId();

    void setTheCurrentIndex(int index);

    void setTheLatestRefreshTime(long latestRefreshTime);

    void setTheSendGiftSize(int sendGiftSize);
}
