package seat;

/** A view that stands for one seat of a room layout, by its index. */
public interface SeatView {
    int getIndex();
}
