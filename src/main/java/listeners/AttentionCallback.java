package listeners;

import java.util.List;

/** Told when the contents a group draws change: the contents before and after. */
public interface AttentionCallback {
    void onChanged(List list, List otherList);
}
