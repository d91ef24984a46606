package http.client

//存储 Pipeline 的请求或响应 Context
class ClientContextA(val context: eb.e_2)
