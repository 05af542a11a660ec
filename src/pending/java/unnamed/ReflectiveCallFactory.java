/*
 * Builds reflective call objects and method descriptors for one method name on one declaring
 * class. Type names arrive as strings and are resolved by loadClass, which maps primitive names
 * through a fixed table and loads the rest with the declaring class's loader. Each call spec
 * created by an instance takes the next number from a counter kept per instance.
 */
package unnamed;

import java.util.Hashtable;
import java.util.StringTokenizer;

public final class ReflectiveCallFactory {
    /**
     * Cached lazily by loadClass and returned as a marker for any name that cannot be loaded.
     */
    public static Class classNotFoundClass;
    public ClassLoader classLoader;
    public Class declaringClass;
    /**
     * Starts at 0; createCallSpec hands out the current value and then increments it.
     */
    public int sequence;
    public String methodName;

    /**
     * One shared empty array for calls that take no arguments.
     */
    public static Object[] noArgs;
    public static Hashtable primitiveTypes;

    static {
        // Add the types of primitive types.  They cannot be loaded
        // via Class.forName.

        primitiveTypes = new Hashtable();
        primitiveTypes.put("void", Void.TYPE);
        primitiveTypes.put("boolean", Boolean.TYPE);
        primitiveTypes.put("byte", Byte.TYPE);
        primitiveTypes.put("char", Character.TYPE);
        primitiveTypes.put("short", Short.TYPE);
        primitiveTypes.put("int", Integer.TYPE);
        primitiveTypes.put("long", Long.TYPE);
        primitiveTypes.put("float", Float.TYPE);
        primitiveTypes.put("double", Double.TYPE);

        noArgs = new Object[0];
    }

    public ReflectiveCallFactory(String methodName, Class declClass) {
        this.methodName = methodName;
        this.declaringClass = declClass;
        this.sequence = 0;
        // May be null for classes from the bootstrap loader; loadClass then falls back to
        // Class.forName.
        this.classLoader = declClass.getClassLoader();
    }

    public static Class forName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ce) {
            // Turns the checked exception into an error, so callers need no catch clause.
            throw new NoClassDefFoundError(ce.getMessage());
        }
    }

    //
    // Loads a class by either using the primitiveTypes table
    // or Class.forName().  If cannot be loaded, return the class
    // object for java.lang.ClassNotFoundException.
    //
    public static Class loadClass(String className, ClassLoader loader) {

        // The wildcard name resolves to null rather than a class.
        if (className.equals("*")) {
            return null;
        }

        Class cls = (Class)primitiveTypes.get(className);
        if (cls != null) {
            return cls;
        }

        try {
            if (loader == null) {
                return Class.forName(className);
            }
            else {
                // With an explicit loader the class is loaded without running its static
                // initializers.
                return Class.forName(className, false, loader);
            }
        }
        catch (ClassNotFoundException ce) {
            // A failed name yields the ClassNotFoundException class object instead of throwing, so
            // callers must check for it.
            if (classNotFoundClass == null) {
                classNotFoundClass = forName("java.lang.ClassNotFoundException");
            }
            return classNotFoundClass;
        }
    }

    public static Invoker newCall(
        Invoker.InvokerKind callSpec,
        Object instance,
        Object value)
    {
        return new ReflectiveCall(callSpec, instance, value, noArgs);
    }

    public static Invoker newCallWithArg(
        Invoker.InvokerKind callSpec,
        Object instance,
        Object value,
        Object arg)
    {
        // Wraps the single argument in a new one-element array per call.
        Object[] a = new Object[1];
        a[0] = arg;
        return new ReflectiveCall(callSpec, instance, value, a);
    }


    // Builds a method descriptor from the colon-separated type and name lists.
    //
    public ResolvedMethod createMethodSpec(
        String methodModifiers,
        String methodName,
        String declClassName,
        String argTypeNames,
        String argNames,
        String exceptTypeNames,
        String resultTypeName)
    {
        // Modifiers come as hexadecimal text: "11" parses to 17 and "9" to 9.
        int modifiers = Integer.parseInt(methodModifiers, 16);

        Class declClass = loadClass(declClassName, classLoader);

        // Colon-separated list: "int:java.lang.String" gives two tokens, int.class and
        // String.class; an empty string gives a zero-length array.
        StringTokenizer tok = new StringTokenizer(argTypeNames, ":");
        int argCount = tok.countTokens();
        Class[] argTypes = new Class[argCount];
        for (int i = 0; i < argCount; i++) {
            argTypes[i] = loadClass(tok.nextToken(), classLoader);
        }

        // Argument names are kept as raw strings; their count is not checked against the type
        // count.
        tok = new StringTokenizer(argNames, ":");
        argCount = tok.countTokens();
        String[] args = new String[argCount];
        for (int i = 0; i < argCount; i++) {
            args[i] = tok.nextToken();
        }

        tok = new StringTokenizer(exceptTypeNames, ":");
        int exceptTypeCount = tok.countTokens();
        Class[] exceptTypes = new Class[exceptTypeCount];
        for (int i = 0; i < exceptTypeCount; i++) {
            exceptTypes[i] = loadClass(tok.nextToken(), classLoader);
        }

        Class resultType = loadClass(resultTypeName, classLoader);

        return new MethodDescriptor(modifiers,
                                    methodName,
                                    declClass,
                                    argTypes,
                                    args,
                                    exceptTypes,
                                    resultType);
    }

    // Creates a call spec numbered with the next sequence value.
    //
    public Invoker.InvokerKind createCallSpec(
        String eventSetName,
        InvocationListener target,
        int numArgs)
    {
        // The first spec from an instance gets 0, the next 1, and so on.
        return new ReflectiveCall.SequencedCall(
                sequence++,
                eventSetName,
                target,
                createInvoker(numArgs, -1));
    }

    public InvokerFactory createInvoker(int numArgs, int argOffset) {
        return new MemberInvoker(
            declaringClass,
            methodName,
            numArgs);
    }
}
