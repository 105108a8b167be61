/*
 * Turns an object into text by reading its fields through reflection. A static reflectionToString
 * call builds an instance, and toString then visits the object's runtime class and each
 * superclass, up to and including upToClass or to the top when that is null. For each class,
 * appendFieldsIn adds the name and value of every field that accept allows through
 * ToStringBuilder.append. The flags and exclusion settings are plain fields read during that walk,
 * so they must be set before toString runs.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringExclude;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Builds a toString value by reflecting over the fields of an object and its
 * superclasses. The excluded field names must be sorted, since they are
 * looked up with a binary search.
 */
public class ReflectionStringBuilder extends ToStringBuilder {

    public static String reflectionToString(Object object)
    {
      return reflectionToString(object, null, false, false, null);
    }
    
    /**
     * Instance field initializers run after super returns and before these setters, so the values
     * set here are the ones toString sees; requireObject rejects a null object before the
     * superclass stores it.
     */
    public <T> ReflectionStringBuilder(T object, ToStringStyle style, StringBuffer buffer, Class<? super T> reflectUpToClass, boolean outputTransients, boolean outputStatics) {
      super(requireObject(object), style, buffer);
      setUpToClass(reflectUpToClass);
      setOutputTransients(outputTransients);
      setOutputStatic(outputStatics);
    }
    
    public Object fieldValue(Field field) throws IllegalArgumentException, IllegalAccessException
    {
      return field.get(getObject());
    }
    
    public ReflectionStringBuilder appendObjectDetail(Object array)
    {
      // The array's elements, boxed, as one detail; the field separator it ends with is removed at the end.
      getStyle().append(getStringBuffer(), null, IntStream.range(0, Array.getLength(array)).mapToObj(i -> Array.get(array, i)).toArray(), true);
      return this;
    }
    
    public boolean isOutputTransients() { return outputTransients; }
    
    public void setOutputStatic(boolean outputStatic)
    {
      this.outputStatic = outputStatic;
    }
    
    /**
     * A null collection yields an empty array; otherwise null elements are dropped and the rest
     * are converted with toString, so ["a", null] gives ["a"].
     */
    public static String[] toStringArrayFromCollection(Collection<String> collection)
    {
      return (collection == null) ? ArrayUtils.EMPTY_STRING_ARRAY : toStringArray(collection.toArray());
    }
    
    public void setOutputTransients(boolean outputTransients)
    {
      this.outputTransients = outputTransients;
    }

    public static Object requireObject(Object object)
    {
      Validate.isTrue(object != null, "The Object passed in should not be null.");
      return object;
    }
    
    /**
     * Null means no upper limit. A non-null class must pass isInstance for the object, or
     * IllegalArgumentException is thrown.
     */
    public void setUpToClass(Class<?> clazz)
    {
      if (clazz != null)
      {
      Object object = getObject();
        if ((object != null) && (!clazz.isInstance(object)))
        {
          throw new IllegalArgumentException("Specified class is not a superclass of the object");
        }
      }
      upToClass = clazz;
    }
    
    /**
     * Checks run in order and the first match rejects the field: names containing '$', transient
     * or static fields while their flag is false, names listed in excludeFieldNames, then fields
     * annotated with ToStringExclude.
     */
    public boolean accept(Field field)
    {
      if (field.getName().indexOf('$') != -1)
        return false;
      if ((Modifier.isTransient(field.getModifiers())) && (!isOutputTransients())) {
        return false;
      }
      if ((Modifier.isStatic(field.getModifiers())) && (!isOutputStatic())) {
        return false;
      }
      if ((excludeFieldNames != null) && (Arrays.binarySearch(excludeFieldNames, field.getName()) >= 0)) {
        return false;
      }
      return (!field.isAnnotationPresent(ToStringExclude.class));
    }
    
    /**
     * For an array class only the elements are appended, through appendObjectDetail, and no fields
     * are read; otherwise only fields declared by this exact class are read, because toString
     * reaches inherited ones by visiting each superclass.
     */
    public void appendFieldsIn(Class<?> clazz)
    {
      if (clazz.isArray())
      {
        appendObjectDetail(getObject());
        return;
      }
      Field[] fields = clazz.getDeclaredFields();
      // Lets field.get read private fields; without it those reads would throw
      // IllegalAccessException.
      AccessibleObject.setAccessible(fields, true);
      for (Field field : fields)
      {
        String fieldName = field.getName();
        if (accept(field)) {
          try
          {
            Object fieldValue = fieldValue(field);
            // With excludeNullValues set, fields holding null are skipped rather than appended.
            if ((!excludeNullValues) || (fieldValue != null))
            {
              append(fieldName, fieldValue);
            }
          } catch (IllegalAccessException ex) {
            // The checked exception is rethrown as an unchecked InternalError that keeps only the
            // message.
            throw new InternalError("Unexpected IllegalAccessException: " + ex.getMessage());
          }
        }
      }
    }
    
    public boolean isOutputStatic() { return outputStatic; }
    
    public boolean excludeNullValues;
    public String[] excludeFieldNames;
    public boolean outputTransients = false;
    public boolean outputStatic = false;
    public Class<?> upToClass = null;
    
    public static <T> String reflectionToString(T object, ToStringStyle style, boolean outputTransients, boolean outputStatics, Class<? super T> reflectUpToClass)
    {
      return new ReflectionStringBuilder(object, style, null, reflectUpToClass, outputTransients, outputStatics).toString();
    }
    
    public Class<?> getUpToClass() { return upToClass; }
    
    public static String reflectionToString(Object object, ToStringStyle style)
    {
      return reflectionToString(object, style, false, false, null);
    }
    
    /**
     * Throws NullPointerException on a null array; null elements are skipped, so the result can be
     * shorter than the input.
     */
    public static String[] toStringArray(Object[] array)
    {
      List<String> list = new ArrayList<>(array.length);
      for (Object element : array)
      {
        if (element != null) {
          list.add(element.toString());
        }
      }
      return list.toArray(ArrayUtils.EMPTY_STRING_ARRAY);
    }
    
    @Override
    public String toString() {
      if (getObject() == null) {
        return new ToStringBuilder(null, getStyle()).toString();
      }
      Class<?> clazz = getObject().getClass();
      appendFieldsIn(clazz);
      // Example: for an object of class B extending A with upToClass A, B's fields are appended,
      // then A's, and the loop stops because clazz equals A; with upToClass null it climbs until
      // getSuperclass returns null.
      while ((clazz.getSuperclass() != null) && (clazz != getUpToClass())) {
        clazz = clazz.getSuperclass();
        appendFieldsIn(clazz);
      }
      return super.toString();
    }
}
