// Stand-in for the runtime API that the generated code imports: the context an operation runs in.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
