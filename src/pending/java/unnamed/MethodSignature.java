/*
 * Describes a method by its modifiers, name, declaring type, parameters, exceptions and return
 * type, and formats it as text. format writes these parts in a fixed order under a
 * SignatureFormatter. The return type comes from getReturnType, which fills the field lazily.
 */
package unnamed;

public class MethodSignature extends MethodSignatureBase implements ResolvedMethod {
    public Class returnType;

    public MethodSignature(int modifiers, String name,
            Class declaringClass, Class[] parameterTypes, String[] parameterNames,
            Class[] exceptionTypes, Class returnType) {
        super(modifiers, name, declaringClass, parameterTypes, parameterNames, exceptionTypes);
        this.returnType = returnType;
    }

    @Override
    public String format(SignatureFormatter format) {
        StringBuffer buf = new StringBuffer();
        buf.append(format.formatModifiers(getModifiers()));
        // When includeTypes is set, the return type and one space come before the declaring type;
        // otherwise the text starts from the modifiers and then the declaring type.
        if (format.includeTypes) {
            buf.append(format.formatTypeName(getReturnType()));
        }
        if (format.includeTypes) buf.append(" ");
        buf.append(format.formatDeclaringType(getDeclaringType(), getDeclaringTypeName()));
        buf.append(".");
        buf.append(getName());
        format.appendParameterTypes(buf, getParameterTypes());
        format.appendExceptionTypes(buf, getExceptionTypes());
        return buf.toString();
    }

    /**
     * A null return type is parsed once with parseType(6) and cached in the field, so later calls
     * skip parsing.
     */
    public Class getReturnType() {
        if (returnType == null) {
            returnType = parseType(6);
        }
        return returnType;
    }
}
