package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Stand-in for Firebase Database's CustomClassMapper: a Map becomes a new T whose public fields are
 * set by name (numbers to int, booleans, strings); other keys are ignored.
 */
public class ClassMapper {
    public static <T> T convert(Object value, Class<T> type) {
        if (!(value instanceof Map)) {
            return null;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    field = type.getField(String.valueOf(entry.getKey()));
                } catch (NoSuchFieldException unknown) {
                    continue;
                }
                Object v = entry.getValue();
                if (v instanceof Number && field.getType() == int.class) {
                    field.setInt(object, ((Number) v).intValue());
                } else if (v != null && (field.getType() == boolean.class ? v instanceof Boolean : field.getType().isInstance(v))) {
                    field.set(object, v);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new com.google.firebase.database.DatabaseException("Can't convert to " + type.getName() + ": " + e);
        }
    }
}
