/*
 * Holds a method signature's parameter types, parameter names and exception types on top of
 * TypedCardItem's modifiers, signature string and type. Type arrays passed as null are filled
 * lazily by parseTypes on first access and cached in the fields, so later calls reuse them;
 * parameterNames has no such lazy path.
 */
package unnamed;

public abstract class MethodSignatureBase extends TypedCardItem implements InvocationListener {
    public Class[] exceptionTypes;
    public Class[] parameterTypes;
    public String[] parameterNames;

    public MethodSignatureBase(int modifiers, String signatureString,
        Class type, Class[] parameterTypes, String[] parameterNames,
        Class[] exceptionTypes) {
        super(modifiers, signatureString, type);
        this.parameterTypes = parameterTypes;
        this.parameterNames = parameterNames;
        this.exceptionTypes = exceptionTypes;
    }

    public Class[] getExceptionTypes() {
        if (exceptionTypes == null) {
            exceptionTypes = parseTypes(5);
        }
        return exceptionTypes;
    }

    public Class[] getParameterTypes() {
        if (parameterTypes == null) {
            parameterTypes = parseTypes(3);
        }
        return parameterTypes;
    }
}
