/* Stand-in for LitePal's base class of stored rows (not served); the work is in org.litepal.LitePal. */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        long id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, LitePal.values(this));
        LitePal.setId(this, id);
        return id != -1;
    }

    public int update(long id) {
        return LitePal.database(getClass()).update(getClass().getSimpleName(), LitePal.values(this), "id=?", new String[]{String.valueOf(id)});
    }
}
