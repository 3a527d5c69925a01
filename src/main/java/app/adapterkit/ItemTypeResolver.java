package app.adapterkit;

import java.util.List;

/** Tells a multi-type list which view type the row at a position has. */
public interface ItemTypeResolver {
    int getItemTypeId(int position, List<?> list);
}
