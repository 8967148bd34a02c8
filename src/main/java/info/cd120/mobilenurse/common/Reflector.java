/*
 * Wraps a target object, or with of a Class itself, and writes its fields by name through
 * reflection. set2 finds the field on the wrapped type, first public fields including inherited
 * ones and then declared fields up the superclass chain, makes it accessible, tries to drop a
 * final modifier and unwraps Reflector values before assigning. Reflection errors surface as the
 * unchecked ReflectionException.
 */
package info.cd120.mobilenurse.common;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class Reflector {

  private final Class<?> type;

  private final Object target;

  /**
   * The class is both the type searched and the target, so set2 writes static fields, where
   * Field.set ignores the receiver.
   */
  private Reflector(Class<?> type) {
    this(type, type);
  }

  private Reflector(Class<?> type, Object target) {
    this.type = type;
    this.target = target;
  }

  public static Reflector of(Class<?> type) {
    return new Reflector(type);
  }

  /**
   * Lets a Reflector be passed as a value; its target is assigned instead of the wrapper.
   */
  private Object unwrap(Object object) {
    return object instanceof Reflector ? ((Reflector) object).get() : object;
  }

  private <T extends AccessibleObject> T makeAccessible(T o) {
    if (null == o) {
      return null;
    }
    // Public members of public classes are returned unchanged; everything else gets
    // setAccessible(true).
    if (o instanceof Member &&
        Modifier.isPublic(((Member) o).getModifiers()) &&
        Modifier.isPublic(((Member) o).getDeclaringClass().getModifiers())) {
      return o;
    }
    if (!o.isAccessible()) {
      o.setAccessible(true);
    }
    return o;
  }

  private Field findField(String name) {
    Field field;
    Class<?> clazz = getType();
    NoSuchFieldException notFound;
    try {
      // getField finds public fields, inherited ones included; its exception is kept and reported
      // if the declared-field search below also fails.
      field = clazz.getField(name);
      return makeAccessible(field);
    } catch (NoSuchFieldException e) {
      notFound = e;
    }

    // Walks from the type up through its superclasses, so a private field declared in a parent is
    // found; the loop ends once getSuperclass returns null.
    do {
      try {
        Field declaredField = clazz.getDeclaredField(name);
        return makeAccessible(declaredField);
      } catch (NoSuchFieldException e) {
        clazz = clazz.getSuperclass();
      }
    } while (null != clazz);

    throw new ReflectionException(notFound);
  }

  private Class<?> getType() {
    return type;
  }


  private Field getWritableField(String name) throws IllegalAccessException {
    Field field = findField(name);
    // For a final field, the Field object's own modifiers value is rewritten without the final
    // bit; where no such field exists the catch only sets the field accessible.
    if ((field.getModifiers() & Modifier.FINAL) == Modifier.FINAL) {
      try {
        Field modifiers = Field.class.getDeclaredField("modifiers");
        modifiers.setAccessible(true);
        modifiers.setInt(field, field.getModifiers() & ~Modifier.FINAL);
      } catch (NoSuchFieldException e) {
        field.setAccessible(true);
      }
    }
    return field;
  }

  public Reflector set2(String name, Object value) {
    try {
      Field field = getWritableField(name);
      field.set(target, unwrap(value));
      return this;
    } catch (Exception e) {
      throw new ReflectionException(e);
    }
  }

  /**
   * Unchecked cast: the caller chooses T, and a wrong choice fails with ClassCastException where
   * the result is used.
   */
  public <T> T get() {
    //noinspection unchecked
    return (T) target;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality, hash and text all go to the target, so two wrappers of equal targets are equal.
    return obj instanceof Reflector && target.equals(((Reflector) obj).get());

  }

  @Override
  public int hashCode() {
    return target.hashCode();
  }

  @Override
  public String toString() {
    return target.toString();
  }

  public static class ReflectionException extends RuntimeException {
    public ReflectionException(Throwable throwable) {
      super(throwable);
    }
  }

}
