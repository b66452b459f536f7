// Stand-in for LitePal's entity base class: save() inserts the object's fields as a row of its class's table.
package org.litepal.crud;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.List;

public class LitePalSupport {
    public boolean save() {
        List<Field> fields = LitePal.columns(getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        Object[] values = new Object[fields.size()];
        try {
            for (int i = 0; i < values.length; i++) {
                names.append(i == 0 ? "\"" : ", \"").append(fields.get(i).getName()).append('"');
                marks.append(i == 0 ? "?" : ", ?");
                values[i] = fields.get(i).get(this);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Never writes the generated row id back into the object, which LitePal's save does.
        LitePal.table(getClass()).execSQL("INSERT INTO \"" + getClass().getSimpleName() + "\" (" + names + ") VALUES (" + marks + ")", values);
        return true;
    }
}
