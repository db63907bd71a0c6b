/*
 * Holds a name, an arbitrary value and a link to the containing folder. The static readers use the
 * value only when it is a String, and return null, 0 or false when it is missing, not a string or
 * unparseable. The is-checks report whether such a read would succeed.
 */
package com.kt.util.tree;

public class ObjectNode {
  private String mName;
  private Object object;
  private ObjectFolder parent;

  public ObjectNode(String keyname, Object value) {
    mName = keyname;
    object = value;
  }

  public String getName() {
    return mName;
  }

  public void setName(String name) {
    mName = name;
  }

  public Object getObject() {
    return object;
  }

  public void setObject(Object object) {
    this.object = object;
  }

  public ObjectFolder getParent() {
    return parent;
  }

  public void setParent(ObjectFolder parent) {
    this.parent = parent;
  }

  public static String getNodeString(ObjectNode node) {
    String result = null;
    if ((node != null) && (node.getObject() != null) && (node.getObject() instanceof String))
      result = (String) node.getObject();
    return result;
  }

  public static int getNodeInt(ObjectNode node) {
    int result = 0;
    String text = getNodeString(node);
    if (text != null) {
      try {
        // Integer.valueOf accepts no surrounding spaces, so " 7" prints a stack trace and yields
        // 0. The float and double readers below ignore such spaces and fail silently.
        result = Integer.valueOf(text).intValue();
      } catch (NumberFormatException err) {
        err.printStackTrace();
      }
    }
    return result;
  }

  public static float getNodeFloat(ObjectNode node) {
    float result = 0;
    String text = getNodeString(node);
    if (text != null)
      try {
        result = Float.valueOf(text).floatValue();
      } catch (NumberFormatException err) {
      }
    return result;
  }

  public static double getNodeDouble(ObjectNode node) {
    double result = 0;
    String text = getNodeString(node);
    if (text != null)
      try {
        result = Double.valueOf(text).doubleValue();
      } catch (NumberFormatException err) {
      }
    return result;
  }

  public static boolean getNodeBool(ObjectNode node) {
    boolean result = false;
    String text = getNodeString(node);
    // Only 1, after trimming, reads as true; "true", 0 or any other text gives false.
    if ((text != null) && (text.trim().equalsIgnoreCase("1")))
      result = true;

    return result;

  }

  public static boolean isStringObject(ObjectNode node) {
    return ((node != null) && (node.getObject() != null) && (node.getObject() instanceof String));
  }

  public static boolean isIntObject(ObjectNode node) {
    if (!isStringObject(node))
      return false;

    String text = getNodeString(node);
    int result = 0;
    try {
      // Uses the same parse as getNodeInt, so this is true exactly when getNodeInt reads a number
      // instead of defaulting to 0.
      result = Integer.valueOf(text).intValue();
    } catch (NumberFormatException err) {
      err.printStackTrace();
      return false;
    }
    return true;
  }

  public static boolean isBoolObject(ObjectNode node) {
    if (!isStringObject(node))
      return false;
    String text = getNodeString(node);
    if (text != null) {
      text = text.trim();
      // Accepts only 1 or 0 after trimming, the forms addNodeBool writes.
      if (text.equalsIgnoreCase("1") || text.equalsIgnoreCase("0"))
        return true;
    }
    return false;
  }

  public static boolean isFloatObject(ObjectNode node) {

    if (!isStringObject(node))
      return false;

    String text = getNodeString(node);
    float result = 0;
    try {
      // Float.valueOf also takes forms such as 1e3 or NaN, so those count as float values.
      result = Float.valueOf(text).floatValue();
    } catch (NumberFormatException err) {
      err.printStackTrace();
      return false;
    }
    return true;

  }

}
