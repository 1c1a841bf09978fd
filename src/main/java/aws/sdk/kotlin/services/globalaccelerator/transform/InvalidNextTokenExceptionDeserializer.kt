package aws.sdk.kotlin.services.globalaccelerator.transform

import aws.sdk.kotlin.services.globalaccelerator.model.InvalidNextTokenException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvalidNextTokenExceptionDeserializer : HttpDeserialize<InvalidNextTokenException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InvalidNextTokenException {
        val response = call.response
        val builder = InvalidNextTokenException.Builder()
        // A null body skips parsing entirely, so the exception is still built, just with nothing
        // taken from the payload.
        response.body.readAll()?.let { deserializeInvalidNextTokenExceptionError(builder, it) }
        // correctErrors runs before build on both paths, including when no body was read.
        return builder.correctErrors().build()
    }
}
