/*
 * GoogleLoginHelper subclass whose attachPayload prints a value to a wrapped PrintStream or
 * PrintWriter and returns itself for chaining.
 */
package app.errors;

import app.login.GoogleLoginHelper;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

public final class PrintOutput extends GoogleLoginHelper {
   // 0 wraps a PrintStream, anything else a PrintWriter
   public final int kind;
   public final Object target;

   public PrintOutput(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final GoogleLoginHelper attachPayload(Serializable value) {
      switch (this.kind) {
         case 0:
            ((PrintStream)this.target).print(value);
            return this;
         default:
            ((PrintWriter)this.target).print(value);
            return this;
      }
   }
}
