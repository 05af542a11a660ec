package unnamed;

public class ResponseTask<Response extends ItemListResult> extends ResponseErrorTransformer<Response> {

}
