// Stand-in for the runtime API that the generated code imports: idempotency tokens.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

public class IdempotencyTokenProvider {
    public fun generateToken(): String = UUID.randomUUID().toString()
}

public fun ExecutionContext.getIdempotencyTokenProvider(): IdempotencyTokenProvider = IdempotencyTokenProvider()
